package unnamed;

/** A position's ad strategy as the server names it. */
public class StrategyConfig {
    public static class Entry {
        public String strategyId;
    }
}
