/*
 * Loads the named resource as an audio clip and plays it on each setsound call.
 */
import java.applet.Applet;
import java.applet.AudioClip;

public class Sound {

	private AudioClip pong;

	public void setsound(String filename){
		pong = Applet.newAudioClip(getClass().getResource(filename));
		pong.play();
	}
}
