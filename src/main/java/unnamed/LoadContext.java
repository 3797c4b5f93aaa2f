package unnamed;

import lombok.Data;

/**
 * The request one load of an ad position runs under.
 */
@Data
public class LoadContext {
    private String requestId;
}
