package unnamed;

import com.beltetec.ioliving.ui.SplashScreenActivityCompose;

/** Splash screen work posted to its UI thread, by kind: 3 ends a registration that gave no token. */
public final class SplashAction implements Runnable {
    private final SplashScreenActivityCompose activity;
    private final byte kind;

    public SplashAction(SplashScreenActivityCompose activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                activity.loginState = 0;
                new SettleRunnable(2, activity).run();
                break;
            default:
                throw new IllegalStateException("Unknown splash action " + kind);
        }
    }
}
