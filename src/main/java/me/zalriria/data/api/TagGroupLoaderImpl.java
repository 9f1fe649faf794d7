/*
 * Fetches tag groups with GET /api/tag_groups and passes the result to TagGroupCallback. A base
 * URL set beforehand only matters if no Retrofit instance exists yet, because ApiClient2 keeps the
 * first one it builds. Responses reach whichever callback the latest loadTagGroups call stored.
 */
package me.zalriria.data.api;

import me.zalriria.data.entity.response.TagGroupsResponse;
import me.zalriria.data.entity.response.errors.ErrorConverter2;
import me.zalriria.data.entity.response.model.Error;
import me.zalriria.data.network.ApiClient2;
import me.zalriria.data.network.ApiService;

public class TagGroupLoaderImpl implements retrofit2.Callback<TagGroupsResponse>, TagGroupLoader {

    private ApiService service;
    private String baseUrl;

    private TagGroupCallback callback;

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadTagGroups(String requestToken, TagGroupCallback tcallback) {
        this.callback = tcallback;
        // Each call creates a fresh ApiService proxy from the shared Retrofit instance.
        service = ApiClient2.getService(this.baseUrl).create(ApiService.class);
        retrofit2.Call<TagGroupsResponse> call = service.getTagGroups(requestToken);
        call.enqueue(this);
    }

    @Override
    public void onFailure(retrofit2.Call<TagGroupsResponse> call, Throwable e) {
        if (this.callback != null) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<TagGroupsResponse> call, retrofit2.Response<TagGroupsResponse> response) {
        if (this.callback != null) {
            if (response.isSuccessful()) {
                TagGroupsResponse res = response.body();
                this.callback.onSuccess(res);
            } else {
                if (response.errorBody() != null) {
                    // onError runs only when both the error body and its parsed Error exist;
                    // otherwise the reply produces no callback.
                    Error error = ErrorConverter2.parseError(ApiClient2.getDefaultService(), response);
                    if (error != null) {
                        this.callback.onError(error.getErrors());
                    }
                }
            }
        }
    }
}
