/*
 * Plain public fields, all of them String, including expiresIn and sex; callers must parse any
 * numbers themselves.
 */
package unnamed;

public class LoginResult {
    public String openId;
    public String unionId;
    public String accessToken;
    public String refreshToken;
    public String expiresIn;
    public String nickname;
    public String sex;
    public String headImgUrl;
    public String country;
    public String province;
    public String city;
}
