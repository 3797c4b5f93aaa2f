/*
 * Plain mutable record; Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package unnamed;

import lombok.Data;

@Data
public class Product {

    private String name;
    private String label;
    private double amount;
    private String category;
    private long version;
}
