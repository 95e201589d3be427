package unnamed;

public class RemoteSkinPlayer extends Entity {
	
	protected String name;
	
	public RemoteSkinPlayer(BlockRegistry remote) {
		super(null);
		this.texture = "/mob/char_classic.png";
		// A skin URL is set only for a non-empty username; otherwise only the classic texture
		// applies.
		if(remote != null && remote.username != null && remote.username.length() > 0) {
			this.skinUrl = "http://s3.amazonaws.com/MinecraftSkins/"+remote.username+".png";
		}
		this.name = remote != null ? remote.username : null;
	}
	
	@Override
	protected void entityInit() {
	}
		
}
