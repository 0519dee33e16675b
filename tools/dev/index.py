# Developer aid, not run by the build: indexes the declarations of src/main/java (names -> files) for pull.py.
import os,re,json,sys
base=os.path.join(os.getcwd(),'src/main/java')
idx={}
decl=re.compile(r'^(?:public |internal |private |abstract |open |final |sealed |data |enum |annotation |inline |value |fun )*(?:class|interface|object|typealias|enum class|@interface|enum|record)\s+([A-Za-z_][A-Za-z0-9_]*)',re.M)
fun=re.compile(r'^(?:public |internal |inline |private )*fun\s+(?:<[^>]*>\s*)?(?:[A-Za-z0-9_.<>?, ]+\.)?([A-Za-z_][A-Za-z0-9_]*)\s*\(',re.M)
for root,_,fs in os.walk(base):
    for f in fs:
        if not f.endswith(('.kt','.java')): continue
        p=os.path.join(root,f); rel=os.path.relpath(p,os.getcwd())
        s=open(p,encoding='utf-8',errors='replace').read()
        m=re.search(r'^package\s+([\w.]+)',s,re.M); pkg=m.group(1) if m else ''
        for n in decl.findall(s): idx.setdefault(n,[]).append(rel)
        if f.endswith('.kt'):
            for n in fun.findall(s): idx.setdefault(n,[]).append(rel)
os.makedirs('target/dev',exist_ok=True); json.dump(idx,open('target/dev/index.json','w'))
print(len(idx))
