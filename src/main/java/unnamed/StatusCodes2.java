/*
 * Integer status codes; interface fields are implicitly public, static and final.
 */
package unnamed;

public interface StatusCodes2 {
    int CODE_10029 = 10029;
    int CODE_7 = 7;
    int CODE_10030 = 10030;
    int CODE_10 = 10;
    int CODE_5 = 5;
    int CODE_6 = 6;
}
