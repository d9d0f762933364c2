/*
 * CountDownTimer with two modes that polls the splash activity on each tick. Mode 0 waits for
 * nextStep 3, then cancels splashTimer and calls goToMain, and on expiry sets step 4 if step 3
 * never came; any other mode cancels timeoutTimer once adResult reaches 2 or 3, and on expiry
 * calls onNavigate(3) unless adResult is 2.
 */
package app.splash;

import android.os.CountDownTimer;

import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;

public final class SplashCountdown extends CountDownTimer
{
    public final int mode;
    public final GermHelloActivity activity;

    public SplashCountdown(GermHelloActivity activity, long millisInFuture, long countDownInterval, int mode)
    {
        super(millisInFuture, countDownInterval);

        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onTick(long millisUntilFinished)
    {
        switch (mode)
        {
            case 0:
                // Checked only at tick times, so goToMain can follow step 3 by up to one interval.
                if (activity.nextStep == 3)
                {
                    activity.splashTimer.cancel();
                    activity.goToMain();
                }
                break;

            default:
                if (activity.adResult == 2 || activity.adResult == 3)
                {
                    activity.timeoutTimer.cancel();
                }
                break;
        }
    }


    @Override
    public final void onFinish()
    {
        switch (mode)
        {
            case 0:
                activity.splashTimer.cancel();
                if (activity.nextStep == 3)
                {
                    activity.goToMain();
                }
                else
                {
                    activity.setNextStep(4);
                }
                break;

            default:
                // adResult 3 still navigates on expiry; only 2 skips it.
                if (activity.adResult != 2)
                {
                    activity.onNavigate(3);
                }
                break;
        }
    }
}
