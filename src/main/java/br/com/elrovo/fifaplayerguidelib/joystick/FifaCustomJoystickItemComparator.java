/*
 * Orders joystick items by button index: indexes listed in ORDER come first, in list order, ahead
 * of any unlisted index.
 */
package br.com.elrovo.fifaplayerguidelib.joystick;

import br.com.elrovo.fifaplayerguidelib.adapter.DefaultJoystickItem;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FifaCustomJoystickItemComparator implements Comparator<DefaultJoystickItem> {

    /**
     * Position in this list is the sort key, so 4 sorts before 1 and 32 before 20; indexes not
     * listed sort after all of these.
     */
    private static final List<Integer> ORDER = Arrays.asList(
                4, 1,
                3, 2,
                5, 6,
                7, 8,
                32, 20);

    public FifaCustomJoystickItemComparator() {}

    @Override
    public int compare(DefaultJoystickItem lhs, DefaultJoystickItem rhs) {
        // Stays 1 when only rhs is listed, which puts the unlisted lhs after it.
        int comparison = 1;

        int posLhs = ORDER.indexOf(lhs.getButton().getIndex());
        int posRhs = ORDER.indexOf(rhs.getButton().getIndex());

        // When neither is listed, a larger lhs index gives 1 and a smaller one gives -1 if rhs
        // exceeds 1; otherwise the result is 0.
        if (posLhs < 0 && posRhs < 0) {
            final int i1 = lhs.getButton().getIndex();
            final int i2 = rhs.getButton().getIndex();

            if (i1 <= i2) {
                comparison = i1 < i2 && i2 > 1 ? -1 : 0;
            }
        } else if (posLhs >= 0) {
            if (posRhs < 0) comparison = -1;
            else comparison = posLhs - posRhs;
        }

        return comparison;
    }
}
