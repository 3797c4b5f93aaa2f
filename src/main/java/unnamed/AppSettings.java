/*
 * Exposes one shared AppSettings instance built through a nested holder class, with the behaviour
 * inherited from AppPrefs.
 */
package unnamed;

public class AppSettings extends AppPrefs {

	public static AppSettings getInstance() {
		return SingletonHolder.getInstance();
	}

	/**
	 * The JVM initializes this holder only on its first access, so INSTANCE is built lazily and
	 * exactly once.
	 */
	public static class SingletonHolder {
		private static final AppSettings INSTANCE = new AppSettings();

		private SingletonHolder() {
		}

		public static AppSettings getInstance() {
			return INSTANCE;
		}
	}

	/**
	 * A private constructor keeps getInstance the only way to obtain an instance.
	 */
	private AppSettings() {

	}
}
