/*
 * Holds reader configuration that a nested builder assembles: create(path) or toBuilder() yields a
 * Builder, chained setters record values, and build() copies them into a new ReaderSettings. The
 * path is final and set once in the private constructor, while every other field is assigned only
 * by build(), except theme, which setTheme can replace on a built instance. The builder's
 * charsPerPage value ends up in the lineSpacing field and is read back through getLineSpacing.
 * Each accessor and setter places its field access between two System.currentTimeMillis readings
 * and prints a message only when their difference exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * Settings created through {@link Builder}; only the theme can be changed afterwards.
 */
public final class ReaderSettings {

    /**
     * Returns the title copied in by build(); it is null when setTitle was never called, since
     * Builder.title has no default.
     */
    public String getTitle() {
		long startTime = System.currentTimeMillis();
		String returnValue = this.title;
		long endTime = System.currentTimeMillis();
		// The print runs only when the two clock readings differ by more than this constant;
		// otherwise the method just returns the field, and the same pattern repeats in every
		// accessor and setter below.
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    private String title;
    /**
     * Set only by build(); false unless setNightMode(true) was called on the builder that produced
     * this instance.
     */
    private boolean nightMode;

    public boolean isNightMode() {
		long startTime = System.currentTimeMillis();
		boolean returnValue = this.nightMode;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    /**
     * The one field that stays writable after build(), through setTheme; getTheme returns whatever
     * was assigned last, which may be null if no theme was ever given.
     */
    private AdContentListener theme;

    public AdContentListener getTheme() {
		long startTime = System.currentTimeMillis();
		AdContentListener returnValue = this.theme;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    /**
     * Final and assigned in the private constructor, so a built instance's path never changes;
     * toBuilder carries it over to the new builder.
     */
    private final String path;

    public String getPath() {
		long startTime = System.currentTimeMillis();
		String returnValue = this.path;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    private String author;

    public String getAuthor() {
		long startTime = System.currentTimeMillis();
		String returnValue = this.author;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    /**
     * Holds the builder's charsPerPage rather than a separately set spacing, e.g.
     * create(p).setCharsPerPage(500).build().getLineSpacing() returns 500, and 10000 when the
     * setter is never called.
     */
    private int lineSpacing;
    /**
     * Value set through {@link Builder#setCharsPerPage(int)}.
     *
     * @return the value set through {@link Builder#setCharsPerPage(int)}
     */
    public int getLineSpacing() {
		long startTime = System.currentTimeMillis();
		int returnValue = this.lineSpacing;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    /**
     * Null unless setLayout was called, because Builder.layout has no default.
     */
    private Layout layout;

    public Layout getLayout() {
		long startTime = System.currentTimeMillis();
		Layout returnValue = this.layout;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    /**
     * Defaults to 10 through the builder's field initialiser.
     */
    private int fontSize;

    public int getFontSize() {
		long startTime = System.currentTimeMillis();
		int returnValue = this.fontSize;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    /**
     * Defaults to InfoTextSize.NORMAL, but setTextSize(null) leaves it null.
     */
    private InfoTextSize textSize;

    public InfoTextSize getTextSize() {
		long startTime = System.currentTimeMillis();
		InfoTextSize returnValue = this.textSize;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    private boolean autoScroll;

    public boolean isAutoScroll() {
		long startTime = System.currentTimeMillis();
		boolean returnValue = this.autoScroll;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    /**
     * Entry point for new settings: the path is fixed here, and every other value starts at the
     * Builder field defaults until a setter overrides it.
     */
    public static Builder create(final String path) {
		long startTime = System.currentTimeMillis();
		Builder returnValue = new Builder(path);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    /**
     * Creates a builder initialised from these settings.
     *
     * @return a new builder
     */
    public Builder toBuilder() {
		long startTime = System.currentTimeMillis();
		// Hands this instance to the copy constructor, so the builder starts from the current
		// values, including a theme replaced by setTheme after build.
		Builder returnValue = new Builder(this);
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue;
	}

    /**
     * Private, so instances come only from Builder.build, which fills the remaining fields right
     * after this assigns path.
     */
    private ReaderSettings(String path) {
        this.path = path;
    }

    /**
     * Mutates this instance in place; every holder of the same reference sees the new theme, and
     * no builder is involved.
     */
    public void setTheme(AdContentListener theme) {
		long startTime = System.currentTimeMillis();
		this.theme = theme;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1714356978622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Mutable accumulator: each setter stores one value and returns this so calls can be chained,
     * and build may be called repeatedly, each call producing a separate ReaderSettings from the
     * builder's current values.
     */
    public static class Builder {

        private final String path;

        private Layout layout;

        private int fontSize = 10;

        private InfoTextSize textSize = InfoTextSize.NORMAL;

        private AdContentListener theme;

        private boolean autoScroll;

        private String author = StringDecoder.decode(new byte[]{}, new byte[]{});

        private String title;

        private boolean nightMode = false;

        /**
         * Written into ReaderSettings.lineSpacing by build; 10_000 is used when setCharsPerPage is
         * never called.
         */
        private int charsPerPage = 10_000;

		public Builder setAuthor(String author) {
			long startTime = System.currentTimeMillis();
			this.author = author;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public Builder setTheme(AdContentListener theme) {
			long startTime = System.currentTimeMillis();
			this.theme = theme;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public Builder setFontSize(int fontSize) {
			long startTime = System.currentTimeMillis();
			this.fontSize = fontSize;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public Builder setAutoScroll(boolean autoScroll) {
			long startTime = System.currentTimeMillis();
			this.autoScroll = autoScroll;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

        @Deprecated
        // Ignores its argument
		public Builder setLegacyLineSpacing(int legacyLineSpacing) {
			long startTime = System.currentTimeMillis();
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public Builder setTitle(String title) {
			long startTime = System.currentTimeMillis();
			this.title = title;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public Builder setNightMode(boolean nightMode) {
			long startTime = System.currentTimeMillis();
			this.nightMode = nightMode;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public Builder setLayout(Layout layout) {
			long startTime = System.currentTimeMillis();
			this.layout = layout;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

        /**
         * Sets the value returned by {@link ReaderSettings#getLineSpacing()}.
         *
         * @param charsPerPage the value returned by {@link ReaderSettings#getLineSpacing()}
         * @return this builder
         */
		public Builder setCharsPerPage(int charsPerPage) {
			long startTime = System.currentTimeMillis();
			this.charsPerPage = charsPerPage;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public Builder setTextSize(InfoTextSize textSize) {
			long startTime = System.currentTimeMillis();
			this.textSize = textSize;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Reached through ReaderSettings.create; all fields other than path keep their declared
		 * defaults until a setter changes them.
		 */
		private Builder(String path) {
            this.path = path;
        }

		/**
		 * Copies the settings' fields into builder fields, reading the private fields directly
		 * since the nested class shares access with ReaderSettings.
		 */
		public Builder(ReaderSettings settings) {
            this.path = settings.path;
            this.layout = settings.layout;
            this.theme = settings.theme;
            this.autoScroll = settings.autoScroll;
            this.author = settings.author;
            this.fontSize = settings.fontSize;
            // Reverses build's mapping: a getLineSpacing of 500 becomes charsPerPage 500, and
            // build writes it back as lineSpacing 500, so a round trip through toBuilder and build
            // keeps the value.
            this.charsPerPage = settings.lineSpacing;
            this.textSize = settings.textSize;
            this.title = settings.title;
        }

		/**
		 * Creates a fresh instance on each call, so later builder changes do not affect settings
		 * already built; object references such as layout, theme and textSize are assigned, so
		 * both instances point to the same objects.
		 */
		public ReaderSettings build() {
			long startTime = System.currentTimeMillis();
			ReaderSettings settings = new ReaderSettings(path);
			settings.layout = this.layout;
			settings.autoScroll = this.autoScroll;
			settings.author = this.author;
			settings.fontSize = this.fontSize;
			// Maps charsPerPage onto lineSpacing; this is the only place lineSpacing is assigned.
			settings.lineSpacing = this.charsPerPage;
			settings.textSize = this.textSize;
			settings.nightMode = this.nightMode;
			settings.theme = this.theme;
			settings.title = this.title;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1714356978622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return settings;
		}
    }
}
