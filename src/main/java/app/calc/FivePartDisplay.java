/*
 * Holds five layout parts for a subclass to arrange. It places nothing and leaves delegate to the
 * subclass. The fourth part must be a FixedLayout.
 */
package app.calc;

import layout.EditableView;
import layout.FixedLayout;
import layout.LayoutElement;
import layout.ViewDelegate;

public class FivePartDisplay extends ViewDelegate {
    public final LayoutElement partOne, partTwo, partThree, partFour, partFive;

    public FivePartDisplay(EditableView partOne, EditableView partTwo, EditableView partThree, FixedLayout partFour, EditableView partFive) {
        this.partOne = partOne;
        this.partTwo = partTwo;
        this.partThree = partThree;
        this.partFour = partFour;
        this.partFive = partFive;
    }
}
