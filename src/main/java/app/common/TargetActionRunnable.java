package app.common;

import imaging.ActionTarget;

public final class TargetActionRunnable implements Runnable
{

    /**
     * No effect on behavior: every mode calls perform() on the target once.
     */
    public final int mode;
    public final ActionTarget target;

    public TargetActionRunnable(ActionTarget tgt, int type)
    {
        this.mode = type;
        this.target = tgt;
    }

    @Override
    public final void run()
    {
        int variant = mode;
        ActionTarget dest = target;
        switch (variant) {
            case 0: 
            {
                dest.perform();
                return;
            }
            case 1: 
            {
                dest.perform();
                return;
            }
            default: 
            {
                dest.perform();
                return;
            }
        }
    }
}
