/*
 * A ValueHolder of Object whose integer state is idle (0), loading (1) or error (2), optionally
 * paired with a value.
 */
package unnamed;

public class ResponseHolder extends ValueHolder<Object> {

   public static final int STATE_IDLE = 0;
   public static final int STATE_LOADING = 1;
   public static final int STATE_ERROR = 2;

   public ResponseHolder(int state){
      super(state);
   }

   public ResponseHolder(int state, Object value){
      super(state, value);
   }

}
