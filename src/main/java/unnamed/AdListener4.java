package unnamed;

public interface AdListener4 {
}
