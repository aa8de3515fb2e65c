package datarep.ide;

/**
 * A sound clip; opening it plays the clip.
 */
public class SoundItem extends NewItem {

	public SoundItem(String dir, String name) {
		super(dir,name,"Sound.au",SOUND);
	}
}
