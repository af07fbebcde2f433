package br.com.elrovo.playerguidelib.achievement;

import java.io.Serializable;

/**
 * This class will store the game reward, that will differ vastly depending on
 * the achievement mode (Microsoft, Sony or Origin)
 *
 */
public interface Reward extends Serializable {

}
