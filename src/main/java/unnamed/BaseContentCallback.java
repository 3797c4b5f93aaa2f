/*
 * Declares a one-method init contract taking the Application and a ConfigHolder; the nested
 * default implementation only stores both in protected fields for subclasses.
 */
package unnamed;

import android.app.Application;

public interface BaseContentCallback {

    void init(Application app, ConfigHolder configHolder);

    class BaseContentCallbackImpl implements BaseContentCallback {

        protected Application application;
        protected ConfigHolder configHolder;

        @Override
        public void init(Application app, ConfigHolder configHolder) {
            this.application = app;
            this.configHolder = configHolder;
        }
    }
}
