/*
 * Forwards a click to a wrapped listener when one is present. Every index value takes the same
 * action, so the index does not change what a click does.
 */
package app.dialog;

import android.view.View;

public final class DelegatingClickListener
        implements View.OnClickListener {
    
    public final int index;
    public final View.OnClickListener delegate;

    public DelegatingClickListener(View.OnClickListener delegate, int i) {
        this.index = i;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 1:
                View.OnClickListener onClickListener = this.delegate;
                // A null delegate makes the click do nothing instead of throwing.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                break;
            case 0:
                View.OnClickListener onClickListener2 = this.delegate;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                }
                break;
            default:
                View.OnClickListener onClickListener3 = this.delegate;
                if (onClickListener3 != null) {
                    onClickListener3.onClick(view);
                }
                break;
        }
    }
}
