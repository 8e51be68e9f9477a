// Stand-in for an obfuscated callback interface (not served on Maven Central): receives one value, as PermissionRequester.subscribe needs.
package u9f98u9c45u7c72u7cf4u8c9cu9c45.u8836u9c45u9f15.u9f15u8836u9c45u7229u9b1au8836u9b1a;

public interface Consumer<T> {
    void accept(T t) throws Exception;
}
