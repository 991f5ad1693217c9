package com.elletra.sxll.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * description: 全局的Glide配置
 */

public final class MyAppGlideModule extends AppGlideModule {
}
