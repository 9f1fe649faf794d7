package me.zalriria.data.api;

import me.zalriria.data.entity.response.TagGroupsResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class TagGroupLoaderImpl implements e.d_2<TagGroupsResponse>, TagGroupLoader {

    private ApiService service;
    private String token;

    private TagGroupCallback callback;

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void loadTagGroups(String requestToken, TagGroupCallback tcallback) {
        this.callback = tcallback;
        service = ApiClient2.getService(this.token).a(ApiService.class);
        e.b_2<TagGroupsResponse> call = service.getTagGroups(requestToken);
        call.a(this);
    }

    @Override
    public void onFailure(e.b_2<TagGroupsResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(e.b_2<TagGroupsResponse> call, e.l<TagGroupsResponse> response) {
        if (this.callback != null) {
            if (response.a()) {
                TagGroupsResponse res = response.b();
                this.callback.onSuccess(res);
            } else {
                if (response.c() != null) {
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if (error != null) {
                        this.callback.onError(error.getErrors());
                    }
                }
            }
        }
    }
}
