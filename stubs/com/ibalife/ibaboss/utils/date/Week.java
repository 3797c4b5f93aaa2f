// Stand-in for the ibaboss date utility's week days (com.ibalife.ibaboss, not served).
package com.ibalife.ibaboss.utils.date;

public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
