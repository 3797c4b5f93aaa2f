/*
 * Keeps a slot callback and a config set through the chainable bind, which has to run before
 * reportShow passes both to the shared TaskRunner.
 */
package unnamed;

import android.app.Activity;

public abstract class AbstractAdShower {
    public AdCallback2 slot;
    public AdData3 config;

    public abstract AdView4 buildView(AdCallback2 slot, Activity activity);

    public final AbstractAdShower bind(AdData3 config, AdCallback2 slot) {
        this.slot = slot;
        this.config = config;
        return this;
    }

    public final void reportShow() {
        TaskRunner.getInstance().executeTaskWithCallback(this.slot, this.config);
    }

}
