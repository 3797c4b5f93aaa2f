package unnamed;

public class RemoteConfig {
    public String bindKey;
    public String bindText;
    public String defaultBindText;
}
