// Stand-in for an obfuscated library class (not served on Maven Central): the type of MainActivity's builder field, which nothing fills.
package u7ac8u7229.u9dd9u9f98.u8836u9c45u9f15;

public class u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 {
}
