package datarep.ide;

/**
 * A choice of the sound files in the project's Sounds directory, for code that loads an audio
 * clip from the applet's codebase.
 */
public class SoundPicker extends ImagePicker {

	public SoundPicker() {
		super("Sounds",new String[] {"au","wav"});
	}
}
