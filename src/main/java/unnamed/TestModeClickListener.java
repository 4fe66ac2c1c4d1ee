/*
 * One click-listener class serves four handlers of the owner a, and the stored index chooses which
 * static method of a receives the owner and the clicked view.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.mediation.debugger.ui.testmode.a;

public final class TestModeClickListener implements View.OnClickListener {
    public final int index;
    public final a owner;

    public TestModeClickListener(a owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    // Dispatches to one of the owner's click handlers, chosen by index.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 goes to d, 1 to c and 2 to b, while 3 and any other value, negatives included,
        // go to a.
        switch (this.index) {
            case 0:
                a.d(this.owner, view);
                return;
            case 1:
                a.c(this.owner, view);
                return;
            case 2:
                a.b(this.owner, view);
                return;
            default:
                a.a(this.owner, view);
                return;
        }
    }
}
