/*
 * Abstract holder of a start and an end time as public long fields.
 */
package unnamed;

public abstract class TimeSpan2
{
    public long startTime;
    public long endTime;
}
