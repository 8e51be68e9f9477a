// Stand-in for an obfuscated permission library class (not served on Maven Central): hands the request on to the platform's runtime permission request.
package u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Consumer;

/**
 * Answers the consumer at once when every requested permission is held; otherwise a headless
 * RequestFragment asks the system and answers from the result, clearing its consumer so it answers
 * once. Checked exceptions from the consumer are rethrown wrapped in RuntimeException.
 */
public class PermissionRequester {
    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Answers once: at once if all are held already, else after the system's permission dialog. */
    public void subscribe(Consumer<Permission> consumer) {
        boolean all = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        if (all) {
            answer(consumer, permissions, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.consumer = consumer;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    static void answer(Consumer<Permission> consumer, String[] permissions, boolean granted) {
        try {
            consumer.accept(new Permission(TextUtils.join(", ", permissions), granted));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Headless fragment that asks the system and answers from the result. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        String[] permissions;
        Consumer<Permission> consumer;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored after recreation has lost its caller: drop it.
            if (consumer == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || consumer == null) {
                return;
            }
            // An empty result, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            Consumer<Permission> answerTo = consumer;
            consumer = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answer(answerTo, this.permissions, granted);
        }
    }
}
