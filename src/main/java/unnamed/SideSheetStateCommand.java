/*
 * Accessibility command that, when performed, moves a side sheet to the state fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateCommand implements AccessibilityViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateCommand(SideSheetBehavior sideSheetBehavior, int i) {
        this.behavior = sideSheetBehavior;
        this.state = i;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        int behaviorConstant = SideSheetBehavior.y;
        this.behavior.setState(this.state);
        // Always reports the action as handled, since neither the view nor the arguments are read.
        return true;
    }
}
