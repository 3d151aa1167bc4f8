/*
 * Runs target.perform() once per run.
 */
package app.common;

import imaging.ActionTarget;

public final class TargetActionRunnable implements Runnable
{

    public final int mode;
    public final ActionTarget target;

    public TargetActionRunnable(ActionTarget target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run()
    {
        // All three branches, 0, 1 and default, make the same call, so mode does not change what
        // run does.
        switch (mode) {
            case 0: 
            {
                target.perform();
                return;
            }
            case 1: 
            {
                target.perform();
                return;
            }
            default: 
            {
                target.perform();
                return;
            }
        }
    }
}
