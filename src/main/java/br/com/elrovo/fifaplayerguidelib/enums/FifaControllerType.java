/*
 * Enumerates the three controller layouts, each carrying only the string resource for its display
 * label; unlike the section enums it has no section id.
 */
package br.com.elrovo.fifaplayerguidelib.enums;

import br.com.elrovo.fifaplayerguidelib.R;

public enum FifaControllerType {

    CLASSIC(R.string.fifa_controller_type_classic),
    ALTERNATE(R.string.fifa_controller_type_alternate),
    CUSTOM(R.string.fifa_controller_type_custom);

    private FifaControllerType(int resourceName) {
        this.resourceName = resourceName;
    }

    private int resourceName;

    public int getResourceName() {
        return resourceName;
    }
}
