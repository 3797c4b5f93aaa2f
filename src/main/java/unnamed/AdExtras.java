package unnamed;

public interface AdExtras {
}
