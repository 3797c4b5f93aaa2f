package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public interface ContentInfo2 {

    ContentType getType();

    InfoType getInfoType();

    String getSource();

    String getLabel();

    String getCoverUrl();

    List<String> getImageUrls();

    String getTitle();

    String getDescription();

    String getAuthor();

    long getPublishTime();

    int getCommentCount();

    int getVideoDuration();

    int getViewCount();

    List<String> getTagList();

    boolean isVisible();

    String getDetailUrl();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getAppPublisher();

    String getUpdateTime();

    String getAppPackageName();

    void onClick(View view);

    void onImpression(View view);
}
