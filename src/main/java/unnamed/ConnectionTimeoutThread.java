/*
 * Waits two seconds, then, if the manager is still running, interrupts its write thread and shuts
 * the connection down with the "disconnect.closed" reason; any exception, including an interrupt
 * during the sleep, is only printed.
 */
package unnamed;

class ConnectionTimeoutThread extends Thread {
	final NetworkManager netManager;

	ConnectionTimeoutThread(NetworkManager netManager) {
		this.netManager = netManager;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(2000L);
			if(NetworkManager.isRunning(netManager)) {
				NetworkManager.getWriteThread(netManager).interrupt();
				netManager.networkShutdown("disconnect.closed", new Object[0]);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
