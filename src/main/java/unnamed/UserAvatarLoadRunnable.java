package unnamed;

import cn.ralrotra.client795790.component.RoundImageView;
import cn.ralrotra.client795790.view.WeShopUserInfoView;

/**
 * Loads the user's avatar into a RoundImageView. It first sets the view's last action code to
 * 200009. It then asks the activity's imageLoader for the image at a URL sized to 70 dp, drawn at
 * 70 by 70 dp.
 */
public final class UserAvatarLoadRunnable
    implements Runnable
{

    public UserAvatarLoadRunnable(WeShopUserInfoView userView, DetailItem userInfo, RoundImageView avatarView)
    {
        this.userView = userView;
        this.userInfo = userInfo;
        this.avatarView = avatarView;
    }

    public final void run()
    {
        WeShopUserInfoView.setLastActionCode(userView, 200009);
        // The 70 dp size is converted to pixels three times: for the width in the URL and for the
        // target width and height.
        WeShopUserInfoView.getActivity(userView).imageLoader.loadImage(WeShopUserInfoView.getActivity(userView), AppUtil.getImageUrlForWidth(WeShopUserInfoView.getActivity(userView), userInfo.user.avatarId, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userView), 70F)), avatarView, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userView), 70F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userView), 70F), null, 0);
    }

    private WeShopUserInfoView userView;
    private DetailItem userInfo;
    private RoundImageView avatarView;
}
