package unnamed;

public interface AdCallbackLog {
}
