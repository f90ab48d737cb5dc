/*
 * Moves a DotsProgressBar's highlighted dot one step on each run, bouncing between the first and
 * last dot. It then redraws the bar and posts itself again.
 */
package avalon.curve.text.curvetext.activity;

class DotsAnimator implements Runnable {

    final DotsProgressBar progressBar;

    DotsAnimator(DotsProgressBar dotsprogressbar)
    {
        super();
        progressBar = dotsprogressbar;
    }

    @Override
    public void run()
    {
        // Steps by direction and reflects at the ends. With 6 dots, going up from 5 gives 6, which
        // becomes 4 with direction -1; going down from 0 gives -1, which becomes 1 with direction
        // 1. A one-dot bar stays at 0.
        progressBar.activeIndex = progressBar.activeIndex + progressBar.direction;
        if(progressBar.activeIndex < 0)
        {
            progressBar.activeIndex = 1;
            progressBar.direction = 1;
        } else
        if(progressBar.activeIndex > progressBar.dotsCount - 1)
        {
            if(progressBar.dotsCount - 2 >= 0)
            {
                progressBar.activeIndex = progressBar.dotsCount - 2;
                progressBar.direction = -1;
            } else
            {
                progressBar.activeIndex = 0;
                progressBar.direction = 1;
            }
        }
        progressBar.invalidate();
        // Reschedules itself every 300 ms until the view leaves its window.
        progressBar.handler.postDelayed(progressBar.animator, 300L);
    }
}
