/*
 * Holds a fixed set of content settings (a name, four listener-style references, an int size and
 * six flags) that can only be created through the nested Builder. The static builder(name) call
 * starts a Builder, the chained with methods set individual values, and build() copies them into a
 * new ContentParams through private setters. Because the constructor and every setter are private,
 * callers can read the values but cannot change them once build() returns.
 */
package unnamed;

import lombok.Getter;

public final class ContentParams {

  /**
   * The name is fixed when the builder is created; every other setting keeps its builder default
   * unless a with method overrides it before build().
   */
  public static Builder builder(String name) {
    return new Builder(name);
  }

  @Getter
  private String name;
  @Getter
  private ResultCallback13 processor;
  private boolean compressed;
  private PlaybackListener encoder;
  @Getter
  private VideoEventListener listener;
  @Getter
  private int size;



  public boolean isCompressed() {
    return compressed;
  }

  public boolean isDebug() {
    return debug;
  }

  private boolean debug;
  @Getter
  private AnalyticsListener policy;
  private boolean secure;
  private boolean strict;
  @Getter
  private boolean enabled;
  private boolean cacheable;

  public static class Builder {



    private Builder(String name) {
      this.name = name;
    }
    private final String name;
    private AnalyticsListener policy;
    private PlaybackListener encoder;
    private VideoEventListener listener;

    /**
     * Defaults: compressed, cacheable, secure, strict and enabled start true, debug starts false,
     * size starts at 0, and every reference field starts null unless set.
     */
    private boolean compressed = true;
    private boolean cacheable = true;
    private boolean secure = true;
    private boolean strict = true;
    private boolean enabled = true;
    private ResultCallback13 processor;
    private boolean debug = false;

    private int size;

    /**
     * Each with method overwrites its field and returns this, so calls can be chained in any
     * order; a later call for the same setting wins.
     */
    public Builder withProcessor(ResultCallback13 processor) {
      this.processor = processor;
      return this;
    }

    public Builder withListener(VideoEventListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder withSize(int size) {
      this.size = size;
      return this;
    }

    public Builder withCacheable(boolean cacheable) {
      this.cacheable = cacheable;
      return this;
    }

    public Builder withEncoder(PlaybackListener encoder) {
      this.encoder = encoder;
      return this;
    }

    public Builder withCompressed(boolean compressed) {
      this.compressed = compressed;
      return this;
    }



    public Builder withPolicy(AnalyticsListener policy) {
      this.policy = policy;
      return this;
    }

    public Builder withEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder withStrict(boolean strict) {
      this.strict = strict;
      return this;
    }

    public Builder withSecure(boolean secure) {
      this.secure = secure;
      return this;
    }

    public Builder withDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    /**
     * Builds a new instance on every call, so one builder can produce several objects. Nothing is
     * validated: a null name or reference and any size, including a negative one, pass through
     * unchanged. Reference fields are assigned directly, so the builder and the result point to
     * the same objects.
     */
    public ContentParams build() {
      var params = new ContentParams();
      params.setProcessor(processor);
      params.setEncoder(encoder);
      params.setCompressed(compressed);
      params.setCacheable(cacheable);
      params.setSecure(secure);
      params.setEnabled(enabled);
      params.setStrict(strict);
      params.setSize(size);
      params.setDebug(debug);
      params.setName(name);
      params.setPolicy(policy);
      params.setListener(listener);
      return params;
    }

  }

  /**
   * Private setters mean only Builder.build() can assign values.
   */
  private void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  private void setProcessor(ResultCallback13 processor) {
    this.processor = processor;
  }

  private void setListener(VideoEventListener listener) {
    this.listener = listener;
  }

  private void setCompressed(boolean compressed) {
    this.compressed = compressed;
  }

  public AnalyticsListener getPolicy() {
    return policy;
  }

  private void setPolicy(AnalyticsListener policy) {
    this.policy = policy;
  }

  private void setName(String name) {
    this.name = name;
  }

  private void setStrict(boolean strict) {
    this.strict = strict;
  }

  private void setCacheable(boolean cacheable) {
    this.cacheable = cacheable;
  }

  private void setDebug(boolean debug) {
    this.debug = debug;
  }

  private void setSecure(boolean secure) {
    this.secure = secure;
  }

  private void setSize(int size) {
    this.size = size;
  }

  private void setEncoder(PlaybackListener encoder) {
    this.encoder = encoder;
  }
  /**
   * Private so that instances come only from Builder.build().
   */
  private ContentParams() {}



  public boolean isSecure() {
    return secure;
  }


  public boolean isStrict() {
    return strict;
  }

  public PlaybackListener getEncoder() {
    return encoder;
  }



  public boolean isCacheable() {
    return cacheable;
  }
}
