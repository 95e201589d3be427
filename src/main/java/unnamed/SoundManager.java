/*
 * Plays sound effects, streamed sounds and background music through the paulscode SoundSystem,
 * which is held in a static field shared by every instance. Sound files are registered by name
 * into separate pools: effects, streaming and four music pools. The play methods look them up
 * there. setOptions must be called first, because it stores the settings that every other method
 * reads. It also starts the sound system when any volume is nonzero, and updateBgMusicVolume can
 * start it later. Every play method does nothing until the system has started.
 */
package unnamed;

import java.io.File;
import java.util.Random;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.codecs.CodecJOrbis;
import paulscode.sound.codecs.CodecWav;
import paulscode.sound.libraries.LibraryLWJGLOpenAL;

public class SoundManager {
    private static SoundSystem soundSystem;
    private SoundPool soundPoolSounds = new SoundPool();
    private SoundPool soundPoolStreaming = new SoundPool();
    private SoundPool soundPoolMusic = new SoundPool();
    private SoundPool soundPoolAlphaMusic = new SoundPool();
    private SoundPool soundPoolClassicMusic = new SoundPool();
    private SoundPool soundPoolGlitchedMusic = new SoundPool();
    /**
     * This counter cycles through 256 source names, so the 257th effect reuses the name of the
     * first.
     */
    private int sourceCounter = 0;
    private GameSettings gameSettings;
    private static boolean soundSystemStarted = false;
    private Random rand = new Random();
    /**
     * Starting at 1 means the first track plays after one eligible call to playRandomMusicIfReady.
     */
    private int musicDelay = 1;

    public void setOptions(GameSettings settings) {
        soundPoolStreaming.isGetRandomSound = false;
        this.gameSettings = settings;
        if(!soundSystemStarted && (settings == null || settings.soundVolume != 0.0F || settings.musicVolume != 0.0F)) {
            this.initSoundSystem();
        }

    }

    private void initSoundSystem() {
        try {
            // The saved volumes are zeroed and applied while the library is linked and the system
            // is built, then restored and applied again.
            float soundVolume = this.gameSettings.soundVolume;
            float musicVolume = this.gameSettings.musicVolume;
            this.gameSettings.soundVolume = 0.0F;
            this.gameSettings.musicVolume = 0.0F;
            this.gameSettings.applyVolumes();
            // The OpenAL library and a decoder for each file extension are registered before the
            // SoundSystem is created.
            SoundSystemConfig.addLibrary(LibraryLWJGLOpenAL.class);
            SoundSystemConfig.setCodec("ogg", CodecJOrbis.class);
            SoundSystemConfig.setCodec("mus", MusCodec.class);
            SoundSystemConfig.setCodec("wav", CodecWav.class);
            soundSystem = new SoundSystem();
            this.gameSettings.soundVolume = soundVolume;
            this.gameSettings.musicVolume = musicVolume;
            this.gameSettings.applyVolumes();
        } catch (Throwable e) {
            e.printStackTrace();
            System.err.println("error linking with the LibraryJavaSound plug-in");
        }

        // Set only when the sound system was made, so after a failed start no call reaches a
        // missing system; a volume raised later tries the start again.
        soundSystemStarted = soundSystem != null;
    }

    public void updateBgMusicVolume() {
        if(!soundSystemStarted && (this.gameSettings.soundVolume != 0.0F || this.gameSettings.musicVolume != 0.0F)) {
            this.initSoundSystem();
        }

        if(soundSystemStarted) {
            // A music volume of zero stops the track. A nonzero volume only changes the loudness
            // of the one playing.
            if(this.gameSettings.musicVolume == 0.0F) {
                soundSystem.stop("BgMusic");
            } else {
                soundSystem.setVolume("BgMusic", this.gameSettings.musicVolume);
            }
        }

    }

    public void cleanup() {
        if(soundSystemStarted) {
            soundSystem.cleanup();
        }

    }

    public void addSound(String name, File file) {
        this.soundPoolSounds.addSound(name, file);
    }

    public void addStreaming(String name, File file) {
        this.soundPoolStreaming.addSound(name, file);
    }

    public void addMusic(String name, File file) {
        this.soundPoolMusic.addSound(name, file);
    }

    public void addMusicAlpha(String name, File file) {
        this.soundPoolAlphaMusic.addSound(name, file);
    }
    
    public void addMusicClassic(String name, File file) {
    	this.soundPoolClassicMusic.addSound(name, file);
    }
    
    public void addMusicGlitched(String name, File file) {
    	this.soundPoolGlitchedMusic.addSound(name, file);
    }

    public void playRandomMusicIfReady(int modelVersion, WorldServer2 world) {
        // A new track is considered only when neither the music source nor the streaming source is
        // playing.
        if(soundSystemStarted && this.gameSettings.musicVolume != 0.0F && !soundSystem.playing("BgMusic") && !soundSystem.playing("streaming")) {
            // Each eligible call counts down one step.
            if(this.musicDelay > 0) {
                --this.musicDelay;
            } else {
        		SoundPoolEntry entry;
                
                // Alternate dimensions take precedence over the model version. For others, version
                // 16 uses the classic pool, 17 uses the alpha pool and 18 or above uses the
                // standard pool.
                if(world != null && Dimension2.dimensions[Dimension2.getSourceDimension(world.dimension.providerDimension)].alternate) {
                	entry = soundPoolGlitchedMusic.getRandomSound(); //"alternate" dimensions use the glitched music
                } else if(modelVersion < 17) {
                	entry = soundPoolClassicMusic.getRandomSound();
                } else if(modelVersion < 18) {
                	entry = soundPoolAlphaMusic.getRandomSound();
                } else {
                	entry = soundPoolMusic.getRandomSound();
                } 

                if(entry != null) {
                    // The next gap is 1200 to 2399 eligible calls. If the pool is empty, the delay
                    // stays at zero and the choice is retried on every call.
                    this.musicDelay = this.rand.nextInt(1200) + 1200;
                    soundSystem.backgroundMusic("BgMusic", entry.soundUrl, entry.soundName, false);
                    soundSystem.setVolume("BgMusic", this.gameSettings.musicVolume);
                    // With pitched music on, the pitch is random between 0.6 and 1.35.
                    soundSystem.setPitch("BgMusic", this.gameSettings.pitchedMusic ? 0.6F + rand.nextFloat()*0.75F : 1F);
                    soundSystem.play("BgMusic");
                }
            }
        }
    }
    
    public void setMusicPitch(boolean pitched) {
    	soundSystem.setPitch("BgMusic", pitched ? 0.6F + rand.nextFloat()*0.75F : 1F);
    }

    public void updateListener(Entity entity, float partialTicks) {
        if(soundSystemStarted && this.gameSettings.soundVolume != 0.0F && entity != null) {
            // The position and yaw are interpolated between the previous and current tick. A
            // partialTicks of 0.5 gives the midpoint.
            float yaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
            double x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
            double y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
            double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
            // The yaw is converted from degrees to radians and turned by pi. A yaw of 0 gives a
            // look vector of (0, 0, 1).
            float cosYaw = MathHelper.cos(-yaw * 0.017453292F - 3.1415927F);
            float lookX = -MathHelper.sin(-yaw * 0.017453292F - 3.1415927F);
            float lookY = 0.0F;
            float lookZ = -cosYaw;
            float upX = 0.0F;
            float upY = 1.0F;
            float upZ = 0.0F;
            soundSystem.setListenerPosition((float)x, (float)y, (float)z);
            soundSystem.setListenerOrientation(lookX, lookY, lookZ, upX, upY, upZ);
        }

    }

    public void playStreaming(String name, float x, float y, float z, float volume, float pitch) {
        if(soundSystemStarted && this.gameSettings.soundVolume != 0.0F) {
            String sourceName = "streaming";

            // There is only one streaming source, so a new stream or a null name stops the current
            // one.
            if(soundSystem.playing(sourceName)) {
                soundSystem.stop(sourceName);
            }

            if(name != null) {
                SoundPoolEntry entry = this.soundPoolStreaming.getSound(name);
                if(entry != null && volume > 0.0F) {
                    // A streamed sound pauses background music. Music resumes only after the
                    // stream ends and the music delay has run out.
                    if(soundSystem.playing("BgMusic")) {
                        soundSystem.stop("BgMusic");
                    }

                    soundSystem.newStreamingSource(true, sourceName, entry.soundUrl, entry.soundName, false, x, y, z, 2, 64.0F);
                    // The volume argument only decides whether the stream plays. It always plays
                    // at half the sound volume setting.
                    soundSystem.setVolume(sourceName, 0.5F * this.gameSettings.soundVolume);
                    soundSystem.play(sourceName);
                }
            }
        }

    }

    public void playSound3D(String name, float x, float y, float z, float volume, float pitch) {
        if(soundSystemStarted && this.gameSettings.soundVolume != 0.0F) {
            SoundPoolEntry entry = this.soundPoolSounds.getSound(name);
            if(entry != null && volume > 0.0F) {
                this.sourceCounter = (this.sourceCounter + 1) % 256;
                String sourceName = "sound_" + this.sourceCounter;
                float distance = 16.0F;
                // A volume above 1 extends the distance and sets the first flag. A volume of 2
                // gives a distance of 32, and the volume is then clamped to 1.
                if(volume > 1.0F) {
                    distance *= volume;
                }

                soundSystem.newSource(volume > 1.0F, sourceName, entry.soundUrl, entry.soundName, false, x, y, z, 2, distance);
                soundSystem.setPitch(sourceName, pitch);
                if(volume > 1.0F) {
                    volume = 1.0F;
                }

                soundSystem.setVolume(sourceName, volume * this.gameSettings.soundVolume);
                soundSystem.play(sourceName);
            }
        }

    }

    public void playUnspatialSound(String name, float volume, float pitch) {
        if(soundSystemStarted && this.gameSettings.soundVolume != 0.0F) {
            SoundPoolEntry entry = this.soundPoolSounds.getSound(name);
            if(entry != null) {
                this.sourceCounter = (this.sourceCounter + 1) % 256;
                String sourceName = "sound_" + this.sourceCounter;
                // The source is created at the origin with zero attenuation and distance, so it is
                // not placed in the world.
                soundSystem.newSource(false, sourceName, entry.soundUrl, entry.soundName, false, 0.0F, 0.0F, 0.0F, 0, 0.0F);
                float scaledVolume = volume;
                if(volume > 1.0F) {
                    scaledVolume = 1.0F;
                }

                // The volume is clamped to 1 and then quartered. A volume of 0.8 gives 0.2, and a
                // volume of 3 gives 0.25, before it is scaled by the setting.
                scaledVolume *= 0.25F;
                soundSystem.setPitch(sourceName, pitch);
                soundSystem.setVolume(sourceName, scaledVolume * this.gameSettings.soundVolume);
                soundSystem.play(sourceName);
            }
        }

    }
}
