// Stand-in for an obfuscated permission library class (not served on Maven Central): the answer to a runtime permission request.
package u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15;

public class Permission {
    /** The requested permissions, joined by ", ". */
    public final String name;
    /** True only if every requested permission is granted. */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
