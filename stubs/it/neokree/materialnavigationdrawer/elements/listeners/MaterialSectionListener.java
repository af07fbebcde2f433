/*
 * Stand-in for the section listener of the navigation drawer library: that library is served by no
 * registry reached here, so this small replacement is written from the app's calls alone.
 */
package it.neokree.materialnavigationdrawer.elements.listeners;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

/**
 * Called when a section made with a listener is picked in the drawer.
 */
public interface MaterialSectionListener {

    void onClick(MaterialSection section);
}
