/*
 * Retrofit service description: each method sends a form-encoded POST with a search word and a
 * page number to a relative path chosen by the category id. Each returns a Call that, once
 * executed or enqueued, yields a list of one item type: references, structure results, standards
 * or software.
 */
package net.teldaria.stxd.api;

import java.util.List;

import net.teldaria.stxd.items.ItemCauTaoKT;
import net.teldaria.stxd.items.ItemReference;
import net.teldaria.stxd.items.ItemSoftware;
import net.teldaria.stxd.items.ItemTcvn;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;

public interface StxdApi {

    /**
     * cateId fills the {name} path segment, so one method serves every category endpoint; page
     * travels as form text, for example "2", not as an int.
     */
    @FormUrlEncoded
    @POST("{name}")
    Call<List<ItemReference>> getListRef(@Field("searchword") String searchWord,
                                         @Field("page") String page,
                                         @Path("name") String cateId);

    @FormUrlEncoded
    @POST("{name}")
    Call<List<ItemCauTaoKT>> getListResults(@Field("searchword") String searchWord,
                                               @Field("page") String page,
                                               @Path("name") String cateId);

    @FormUrlEncoded
    @POST("{name}")
    Call<List<ItemTcvn>> getListTcvn(@Field("searchword") String searchWord,
                                        @Field("page") String page,
                                        @Path("name") String cateId);

    @FormUrlEncoded
    @POST("{name}")
    Call<List<ItemSoftware>> getListSoft(@Field("searchword") String searchWord,
                                        @Field("page") String page,
                                        @Path("name") String cateId);
}
