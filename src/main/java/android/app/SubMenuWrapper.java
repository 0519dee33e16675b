/*
 * Adapts a CompatSubMenu to the platform SubMenu interface, forwarding each call to the wrapped
 * menu.
 */
package android.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuWrapperBase implements SubMenu {
    /**
     * Same object passed to super, kept with its CompatSubMenu type for the sub-menu calls.
     */
    public final CompatSubMenu menu;

    public SubMenuWrapper(Context context, CompatSubMenu supportMenu) {
        super(context, supportMenu);
        this.menu = supportMenu;
    }

    @Override
    public void clearHeader() {
        this.menu.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The compat item goes through getMenuItemWrapper, so callers receive a platform MenuItem
        // rather than the raw compat item.
        return getMenuItemWrapper(this.menu.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        this.menu.setHeaderIcon(iconRes);
        // Every setter returns the wrapper, not the inner menu, so chained calls stay on the
        // platform-facing object.
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        this.menu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int title) {
        this.menu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        this.menu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.menu.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        this.menu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        this.menu.setIcon(icon);
        return this;
    }
}
