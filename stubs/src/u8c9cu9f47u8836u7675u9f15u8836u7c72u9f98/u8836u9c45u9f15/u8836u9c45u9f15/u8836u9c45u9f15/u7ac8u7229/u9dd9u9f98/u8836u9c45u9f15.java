// Stand-in for an obfuscated library class (not served on Maven Central): the instance MyqApplication.onCreate puts on the holder; it holds nothing.
package u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u8836u9c45u9f15.u8836u9c45u9f15.u8836u9c45u9f15.u7ac8u7229.u9dd9u9f98;

public class u8836u9c45u9f15 {
    public u8836u9c45u9f15() {
    }
}
