/*
 * Empty abstract base for settings screens.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.support.v4.app.Fragment;

public abstract class SettingsFragment extends Fragment {
}
