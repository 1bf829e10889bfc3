/*
 * Indexes SKUs into the search engine one at a time from a queue message whose payload is a list
 * of SKU ids. For each id, execute reads the current SKU, its price, its commodity type, the
 * level-3 guide catalog and that catalog's parent, the sold count and the spec rows, then builds
 * one insert for the "d_sku" table and runs it. subscribe gives the consumer id, tag and topic
 * that route messages to execute. Any exception inside the loop is wrapped in a BusinessException,
 * so SKUs earlier in the list stay inserted while later ones are skipped.
 */
package com.elreno.commodity.consumer;

import com.elreno.commodity.constant.CommodityTopicConstant;
import com.elreno.commodity.dao.CommodityGuideCatalogMapper;
import com.elreno.commodity.dao.CommodityTypeMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuPriceMapper;
import com.elreno.commodity.dao.SkuSaleNumMapper;
import com.elreno.commodity.dao.SkuSpecMapper;
import com.elreno.commodity.po.CommodityGuideCatalog;
import com.elreno.commodity.po.CommodityType;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuPrice;
import com.elreno.commodity.po.SkuSaleNum;
import com.elreno.commodity.po.SkuSpec;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.es.builder.insert.InsertBuilder;
import com.quanovio.plugin.es.builder.insert.InsertRequestBuilderAdapter;
import com.quanovio.plugin.es.builder.schema.Nested;
import com.quanovio.plugin.mq.bo.MqSubScribeSingleBO;
import com.quanovio.plugin.mq.interfce.MqCunsumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 将sku数据逐条插入Opensearch（基于ons消息）
 *
 */
public class BusiInsertOsSkuConsumer implements MqCunsumer {
    private static final Logger logger = LoggerFactory.getLogger(BusiInsertOsSkuConsumer.class);
    private static final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * Supplies a fresh request builder for every insert made in execute.
     */
    @Autowired
    private InsertRequestBuilderAdapter insertAdapter ;

    /**
     * 商品操作
     */
    @Autowired
    private  SkuMapper skuMapper;

    @Autowired
    private  SkuPriceMapper skuPriceMapper;

    @Autowired
    private  CommodityTypeMapper comTypeMapper;

    /**
     * Used twice per SKU: first for the level-3 catalog, then for its parent catalog.
     */
    @Autowired
    private  CommodityGuideCatalogMapper comGuideCatMapper;

    @Autowired
    private SkuSaleNumMapper skuSaleNumMapper;

    @Autowired
    private SkuSpecMapper skuSpecMapper;



    /**
     * The consumer id and topic are literals and the tag comes from CommodityTopicConstant;
     * changing any of them changes which messages reach execute.
     */
    @Override
    public MqSubScribeSingleBO subscribe() {
        MqSubScribeSingleBO mqSubScribeSingleBO = new MqSubScribeSingleBO();
        mqSubScribeSingleBO.setConsumerId("INSERT_OS_SKU_ONS_CID");
        mqSubScribeSingleBO.setTag(CommodityTopicConstant.INSERT_OS_SKU_ONS_TAG);
        mqSubScribeSingleBO.setTopic("INSERT_OS_SKU_ONS_TOPIC");
        return mqSubScribeSingleBO;
    }

    /**
     * The cast below sits outside the try, so a payload that is not a List fails with an unwrapped
     * ClassCastException. An empty list inserts nothing, and a null payload fails inside the try
     * at size().
     */
    public void execute(String tag, Object msg) {
        List<Long> skuIDs = (List<Long>)msg;

        try{
            for (int i = 0; i < skuIDs.size(); i++) {
                //查询单个最新sku
                Long singleSkuId = skuIDs.get(i);
                // The SKU is read first because its type id, supplier id and commodity id key
                // every later lookup.
                Sku singleSku = skuMapper.selectByPrimaryKey(singleSkuId);
                //查询单个最新sku价格
                SkuPrice singleSkuPrice = skuPriceMapper.selectByPrimaryKey(singleSkuId);
                //查询单个最新类目
                CommodityType singleComType = comTypeMapper.selectByPrimaryKey(singleSku.getCommodityTypeId());
                //查询单个最新导购目录三级id
                Long catelogId = singleComType.getCatalogId();
                //查询单个最新导购目录三级分类
                CommodityGuideCatalog singleComGuideCatl3 = comGuideCatMapper.selectByPrimaryKey(catelogId);
                // The level-3 catalog's code is parsed with Long.valueOf as the id of the level-2
                // catalog, so a non-numeric code throws and ends the batch.
                String  l3CatCode = singleComGuideCatl3.getCatalogCode();
                //查询单个最新导购目录二级分类
                CommodityGuideCatalog singleComGuideCatl2 = comGuideCatMapper.selectByPrimaryKey(Long.valueOf(l3CatCode));
                String  l2CatCode = singleComGuideCatl2.getCatalogCode();
                //查询单个最新销量
                SkuSaleNum saleNum = skuSaleNumMapper.selectSoldNumber(singleSkuId,singleSku.getSupplierId());
                //查询单个最新sku规格
                List<SkuSpec> skuSpecs = skuSpecMapper.selectBySkuIdAndSupplierIdAndCommodityId(singleSkuId,singleSku.getCommodityId(),singleSku.getSupplierId());

                Nested nst = Nested.newNested();
                String nstStr ="";
                for (int j = 0; j < skuSpecs.size(); j++) {
                    SkuSpec singleSpec = skuSpecs.get(j);
                    String id = String.valueOf(singleSpec.getCommoditySpecId());
                    //PROP_NAME 以"规格名称-颜色"保存，截取出与OS一致的规格属性名称
                    String name = singleSpec.getPropName().split("-")[1];
                    String value = singleSpec.getPropValue();
                    // With spec id 12, name 颜色 and value 红, the row is "12-颜色-红".
                    nst.addRow(id+"-"+name+"-"+value);
                    // Rows are joined with no separator, so two specs give something like
                    // "12-颜色-红13-尺码-L".
                    nstStr = nstStr + id+"-"+name+"-"+value;
                }

                // Maps location 1 to sort 1, 5 to 2 and 2 to 3. Any other location leaves
                // location_sort null.
                Integer locationSort = null;
                if (singleSku.getSkuLocation() == 1){ locationSort =1;}
                else if (singleSku.getSkuLocation() == 2){ locationSort =3;}
                else if (singleSku.getSkuLocation() == 5){ locationSort =2;}

                // The document key is the 1-based position of the id in this message's list, not
                // the SKU id: the third id gets key "3".
                InsertBuilder insertBuilder = InsertBuilder.newBuilder(insertAdapter.requestBuilder(),
                        "d_sku", String.valueOf(i+1));
                // l2_category_id receives the level-3 catalog's code, which is the id used to load
                // the level-2 catalog. sale_area is always "0". For discount_rate, a sale price of
                // 80 with a market price of 100 gives 0.80.
                insertBuilder.columnValueBuilder()
                        .addField("sku_id", singleSku.getSkuId())
                        .addField("sku_name", singleSku.getSkuName())
                        .addField("brand_id", singleSku.getBrandId())
                        .addField("brand_name",singleSku.getBrandName())
                        .addField("supplier_id",singleSku.getSupplierId())
                        .addField("supplier_name",singleSku.getSupplierName())
                        .addField("commodity_id",singleSku.getCommodityId())
                        .addField("picture_url", singleSku.getSkuMainPicUrl())
                        .addField("ext_sku_id", singleSku.getExtSkuId())
                        .addField("sku_location",singleSku.getSkuLocation())
                        .addField("sale_area","0")
                        .addField("type_id",singleSku.getCommodityTypeId())
                        .addField("type_name",singleComType.getCommodityTypeName())
                        .addField("upc",singleSku.getUpcCode())
                        .addField("sku_status",singleSku.getSkuStatus())
                        .addField("sold_number",saleNum.getSoldNumber())
                        .addField("l2_category_id",l3CatCode)
                        .addField("l3_category_id",String.valueOf(catelogId))
                        // Sale over market price, two decimals; none when the market price is 0 or unset.
                        .addField("discount_rate",singleSkuPrice.getMarketPrice() == null || singleSkuPrice.getMarketPrice() == 0 ? null
                                : BigDecimal.valueOf(singleSkuPrice.getSalePrice()).divide(BigDecimal.valueOf(singleSkuPrice.getMarketPrice()), 2, RoundingMode.HALF_UP))
                        .addField("sale_price",singleSkuPrice.getSalePrice())
                        .addField("market_price",singleSkuPrice.getMarketPrice())
                        .addField("agreement_price",singleSkuPrice.getAgreementPrice())
                        .addField("member_price",singleSkuPrice.getMemberPrice())
                        .addField("properties",nst)
                        .addField("description",nstStr)
                        .addField("location_sort", locationSort);
                // The result string is printed to standard output, not to the logger.
                String result = insertBuilder.build().get();
                System.out.println(result);
            }
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_DAO_ERROR","OpenSearch插入商品数据-搜索引擎操作异常",e);
        }


    }

}
