package unnamed;

import lombok.Data;

/**
 * The load settings an ad position is loaded with: the ad unit and its extra info.
 */
@Data
public class AdLoadConfig {
    private String adUnitId;
    private String extraInfo;
}
