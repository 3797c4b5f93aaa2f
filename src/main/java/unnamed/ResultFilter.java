package unnamed;

public abstract class ResultFilter {
    public abstract boolean accept(AdCallback2 adCallback2) throws Exception;
}
