/*
 * Base dispatcher for incoming packets: each typed handle method forwards its packet to
 * handlePacketBase, which does nothing by default. A subclass can override one typed method for a
 * single packet kind, or override handlePacketBase to catch every kind whose typed method it
 * leaves alone. handlePacket is abstract and defined by the subclass. handleChatMessageBase and
 * handleCustomPayload are plain no-ops that do not reach handlePacketBase.
 */
package unnamed;

public abstract class PacketHandler {

	/**
	 * Takes no parameters; what its boolean result means is set entirely by the subclass.
	 */
	public abstract boolean handlePacket();

	public void handleChatMessageBase(ChatMessageBase packet) {
	}

	/**
	 * Catch-all target of the typed handlers below; an override here sees every packet whose typed
	 * method is not itself overridden.
	 */
	public void handlePacketBase(Packet packet) {
	}

	/**
	 * Takes a channel name and a raw object array rather than a Packet, so it has no route into
	 * handlePacketBase.
	 */
	public void handleCustomPayload(String channel, Object[] data) {
	}

	/**
	 * Every typed handler from here on has the same shape: it only passes its argument to
	 * handlePacketBase, so any real behaviour lives in overrides.
	 */
	public void handleBlockChange(BlockChangePacket packet) {
		handlePacketBase(packet);
	}

	/**
	 * ClientPlayer queues this packet type once every 21 update calls.
	 */
	public void handleKeepAlive(KeepAlivePacket packet) {
		handlePacketBase(packet);
	}

	public void handleWorldHeader(WorldHeaderPacket packet) {
		handlePacketBase(packet);
	}

	public void handlePlayerOnGround(PlayerOnGroundPacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityRelMove(EntityRelMovePacket packet) {
		handlePacketBase(packet);
	}

	public void handleCloseWindow(CloseWindowPacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityLook(EntityLookPacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityMoveLook(EntityRelMoveLookPacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityTeleport(EntityTeleportPacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityAttach(EntityAttachPacket packet) {
		handlePacketBase(packet);
	}

	public void handleLogin(LoginPacket packet) {
		handlePacketBase(packet);
	}

	public void handleHandshake(HandshakePacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityStatus(EntityStatusPacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityEffect(EntityEffectPacket packet) {
		handlePacketBase(packet);
	}

	public void handleAnimation(AnimationPacket packet) {
		handlePacketBase(packet);
	}

	public void handleExplosion(ExplosionPacket packet) {
		handlePacketBase(packet);
	}

	/**
	 * ChatPacket is the type ClientPlayer.sendChatMessage queues.
	 */
	public void handleChat(ChatPacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityCollect(EntityCollectPacket packet) {
		handlePacketBase(packet);
	}

	public void handleClientStatus(ClientStatusPacket packet) {
		handlePacketBase(packet);
	}

	/**
	 * PlayerActionPacket is what ClientPlayer builds with action 1 or 2 as sneaking starts or
	 * stops.
	 */
	public void handlePlayerAction(PlayerActionPacket packet) {
		handlePacketBase(packet);
	}

	public void handleSpawnMob(SpawnMobPacket packet) {
		handlePacketBase(packet);
	}

	public void handleDisconnect(DisconnectPacket packet) {
		handlePacketBase(packet);
	}

	public void handleDestroyEntity(DestroyEntityPacket packet) {
		handlePacketBase(packet);
	}

	public void handleAdmin(AdminPacket packet) {
		handlePacketBase(packet);
	}

	public void handlePlayerPosition(PlayerMovePacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityProperties(EntityPropertiesPacket packet) {
		handlePacketBase(packet);
	}

	public void handleSpawnExpOrb(SpawnExpOrbPacket packet) {
		handlePacketBase(packet);
	}

	public void handlePainting(PaintingPacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityVelocity(EntityVelocityPacket packet) {
		handlePacketBase(packet);
	}

	public void handleTimeUpdate(TimeUpdatePacket packet) {
		handlePacketBase(packet);
	}

	/**
	 * RespawnPacket is what ClientPlayer.respawnPlayer queues, carrying the entity dimension and
	 * false.
	 */
	public void handleRespawnPacket(RespawnPacket packet) {
		handlePacketBase(packet);
	}

	public void handleEntityMetadata(EntityMetadataPacket packet) {
		handlePacketBase(packet);
	}

	public void handleBlockAction(BlockActionPacket packet) {
		handlePacketBase(packet);
	}

	/**
	 * ClientCommandPacket is built by ClientPlayer.closeScreen with the open container's window
	 * id.
	 */
	public void handleClientCommand(ClientCommandPacket packet) {
		handlePacketBase(packet);
	}

	public void handleWindowClick(WindowClickPacket packet) {
		handlePacketBase(packet);
	}

	public void handleWindowItems(WindowItemsPacket packet) {
		handlePacketBase(packet);
	}
	
	public void handleUpdateProgress(UpdateProgressPacket packet) {
		handlePacketBase(packet);
	}

	public void handleSetSlot(SetSlotPacket packet) {
		handlePacketBase(packet);
	}

	public void handleKick(KickPacket packet) {
		handlePacketBase(packet);
	}

	public void handleExpOrb(ExpOrbPacket packet) {
		handlePacketBase(packet);
	}

	public void handleOpenWindow(OpenWindowPacket packet) {
		handlePacketBase(packet);
	}

	public void handleWindowProperty(WindowPropertyPacket packet) {
		handlePacketBase(packet);
	}

	public void handleTransaction(TransactionPacket packet) {
		handlePacketBase(packet);
	}

	public void handleItemData(ItemDataPacket packet) {
		handlePacketBase(packet);
	}

	public void handleSpawnPosition(SpawnPositionPacket packet) {
		handlePacketBase(packet);
	}

	/**
	 * MovementTypePacket carries strafe, forward, jump, sneak, pitch and yaw, as ClientPlayer
	 * builds it on a jump or sneak change.
	 */
	public void handleMovementTypePacket(MovementTypePacket packet) {
		handlePacketBase(packet);
	}

	public void handlePlayerAbilities(PlayerAbilitiesPacket packet) {
		handlePacketBase(packet);
	}

	public void handleStatistics(StatisticsPacket packet) {
		handlePacketBase(packet);
	}
	
	public void handleScoreboard(ScoreboardPacket packet){
		handlePacketBase(packet);
	}
	
	public void handlePlaySoundAt(PlaySoundAtPacket packet){
		handlePacketBase(packet);
	}
	
	public void handleGamemodeChange(GamemodePacket packet){
		handlePacketBase(packet);
	}
	
	public void handleRequestCreativeItem(CreativeItemPacket packet) {
		handlePacketBase(packet);
	}

	public void handlePlayerInfo(PlayerInfoPacket packet) {
		handlePacketBase(packet);
	}

	public void handleRequestHuman(HumanRequestPacket packet) {
		handlePacketBase(packet);
	}

	public void handleSaveLoadLocation(SaveLoadLocationPacket packet) {
		handlePacketBase(packet);
	}


	/**
	 * CreatePortalPacket holds the x, y, z and dimension passed to ClientPlayer.createPortalAt.
	 */
	public void handleCreatePortal(CreatePortalPacket createPortalPacket) {
		handlePacketBase(createPortalPacket);
	}

	public void handleCreativeSetSlot(CreativeSetSlotPacket creativeSetSlotPacket) {
		handlePacketBase(creativeSetSlotPacket);
	}

	/**
	 * SetAbilityPacket carries an ability id, its enabled flag and whether AbilityList reports
	 * that ability unlocked.
	 */
	public void handleSetAbility(SetAbilityPacket setAbilityPacket) {
		handlePacketBase(setAbilityPacket);
	}
}
