package unnamed;

public class RemoteSkinPlayer extends Entity {
	
	protected String name;
	
	public RemoteSkinPlayer(BlockRegistry remote) {
		super(null);
		this.texture = "/mob/char_classic.png";
		// A skin URL is set only for a non-empty label; otherwise only the classic texture
		// applies.
		if(remote != null && remote.label != null && remote.label.length() > 0) {
			this.skinUrl = "http://s3.amazonaws.com/MinecraftSkins/"+remote.label+".png";
		}
		this.name = remote != null ? remote.label : null;
	}
	
	@Override
	protected void entityInit() {
	}
		
}
